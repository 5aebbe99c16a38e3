/*
 * Callback that receives a message delivered as one string.
 */
package com.zalrito.mz_seller.interf;

public interface SimpleMessageListener {
    void onMessageRecv(String data);
}
