// Backend stand-in (the app's backend server cannot be had here): one area's answer to one path.
package backend;

/** Answers one request; the returned object is the whole reply body (serialized with Gson). */
interface Handler {
    Object handle(Req r) throws Exception;
}
