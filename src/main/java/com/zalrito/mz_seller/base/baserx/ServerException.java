/*
 * Checked exception carrying only a message, passed to Exception's constructor.
 */
package com.zalrito.mz_seller.base.baserx;

public class ServerException extends Exception{
    public ServerException(String message) {
        super(message);
    }
}
