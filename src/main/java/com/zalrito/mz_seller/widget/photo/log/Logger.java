/*
 * Contract of ten methods in five pairs named v, w, i, d and e, each taking a tag and a message,
 * with or without a Throwable, and returning an int.
 */
package com.zalrito.mz_seller.widget.photo.log;

public interface Logger
{
    int v(String tag, String msgFormat);

    int v(String tag, String msgFormat, Throwable throwable);

    int w(String tag, String msgFormat);

    int w(String tag, String msgFormat, Throwable throwable);

    int i(String tag, String msgFormat);

    int i(String tag, String msgFormat, Throwable throwable);

    int d(String tag, String msgFormat);

    int d(String tag, String msgFormat, Throwable throwable);

    int e(String tag, String msgFormat);

    int e(String tag, String msgFormat, Throwable throwable);
}
