/*
 * Checks the shared plumbing the model layer builds on. JSON for each of the three envelope types
 * is parsed with Gson, wrapped in Observable.just and passed through the matching helper's
 * handleResult transformer. assertUnwraps then checks the result for a success with a payload, a
 * success with null and a failure. Other tests check how RxSubscriber turns errors into the text
 * handed to _onError. The last test checks that Api.host rewrites base URLs to the loopback server
 * and that a real request reaches it.
 */
package com.zalrito.mz_seller.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrito.mz_seller.Host;
import com.zalrito.mz_seller.api.Api;
import com.zalrito.mz_seller.api.ApiConstants;
import com.zalrito.mz_seller.base.basebean.BaseCustomerRespose;
import com.zalrito.mz_seller.base.basebean.BaseNewRespose;
import com.zalrito.mz_seller.base.basebean.BaseRespose;
import com.zalrito.mz_seller.base.baserx.RxCustomerHelper;
import com.zalrito.mz_seller.base.baserx.RxHelper;
import com.zalrito.mz_seller.base.baserx.RxNewHelper;
import com.zalrito.mz_seller.base.baserx.RxSubscriber;
import com.zalrito.mz_seller.base.baserx.ServerException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Observable;
import rx.observers.TestSubscriber;

/** The rules every model chain rests on: unwrapping the three envelopes, error texts, Api's host. */
@RunWith(RobolectricTestRunner.class)
public class ResponseRulesTest {
    /**
     * One Gson instance is used for every parse; fromJson keeps no state between calls.
     */
    private static final Gson GSON = new Gson();

    /**
     * Passing the TypeToken's Type, not a Class, keeps the generic payload type (String here) that
     * erasure would otherwise drop.
     */
    private static <T> T parse(String json, TypeToken<T> type) {
        return GSON.fromJson(json, type.getType());
    }

    /**
     * Contract for one envelope type. ok must emit exactly payload. okNull must emit exactly one
     * null value, so a success without data is passed on and neither dropped nor turned into an
     * error. fail must end with a ServerException that carries the server's message text.
     */
    private static <T> void assertUnwraps(Observable<T> ok, Observable<T> okNull, Observable<T> fail, Object payload) {
        TestSubscriber<T> s = new TestSubscriber<>();
        ok.subscribe(s);
        // Unchecked cast; every caller passes "x" with T as String.
        s.assertValue((T) payload);
        TestSubscriber<T> n = new TestSubscriber<>();
        okNull.subscribe(n);
        n.assertValueCount(1);
        assertNull(n.getOnNextEvents().get(0));
        TestSubscriber<T> f = new TestSubscriber<>();
        fail.subscribe(f);
        f.assertError(ServerException.class);
        // Each failure JSON carries the same message text, so one expected string serves all three
        // envelope types.
        assertEquals("没有评论", f.getOnErrorEvents().get(0).getMessage());
    }

    @Test
    public void eachHelperPassesThePayloadOnAndTurnsAFailureIntoTheServersMessage() {
        // BaseRespose: the payload is in ReturnData and the error text in errMsg. The failure
        // sample differs from success in both state and stateCode.
        TypeToken<BaseRespose<String>> t2 = new TypeToken<BaseRespose<String>>() { };
        assertUnwraps(
                Observable.just(parse("{\"state\":1,\"stateCode\":200,\"ReturnData\":\"x\"}", t2)).compose(RxHelper.<String>handleResult()),
                Observable.just(parse("{\"state\":1,\"stateCode\":200,\"ReturnData\":null}", t2)).compose(RxHelper.<String>handleResult()),
                Observable.just(parse("{\"state\":0,\"stateCode\":500,\"errMsg\":\"没有评论\"}", t2)).compose(RxHelper.<String>handleResult()),
                "x");
        // BaseNewRespose: code 200 against 500 separates success from failure, with the payload in
        // data and the error text in msg.
        TypeToken<BaseNewRespose<String>> t1 = new TypeToken<BaseNewRespose<String>>() { };
        assertUnwraps(
                Observable.just(parse("{\"code\":200,\"data\":\"x\"}", t1)).compose(RxNewHelper.<String>handleResult()),
                Observable.just(parse("{\"code\":200,\"data\":null}", t1)).compose(RxNewHelper.<String>handleResult()),
                Observable.just(parse("{\"code\":500,\"msg\":\"没有评论\"}", t1)).compose(RxNewHelper.<String>handleResult()),
                "x");
        // BaseCustomerRespose: status 1 against 0 separates success from failure, with the payload
        // in result and the error text in message.
        TypeToken<BaseCustomerRespose<String>> t3 = new TypeToken<BaseCustomerRespose<String>>() { };
        assertUnwraps(
                Observable.just(parse("{\"status\":1,\"result\":\"x\"}", t3)).compose(RxCustomerHelper.<String>handleResult()),
                Observable.just(parse("{\"status\":1,\"result\":null}", t3)).compose(RxCustomerHelper.<String>handleResult()),
                Observable.just(parse("{\"status\":0,\"message\":\"没有评论\"}", t3)).compose(RxCustomerHelper.<String>handleResult()),
                "x");
    }

    @Test
    public void subscriberHandsTheServersMessageOnAndNamesOtherFailures() {
        final List<String> errors = new ArrayList<>();
        // Anonymous subscriber that only records, in order, the messages handed to _onError; the
        // second constructor argument is passed as the production code takes it.
        RxSubscriber<Object> subscriber = new RxSubscriber<Object>(RuntimeEnvironment.getApplication(), false) {
            @Override
            protected void _onNext(Object o) {
            }

            @Override
            protected void _onError(String message) {
                errors.add(message);
            }
        };
        // onError is called directly, with no Observable. A ServerException's message reaches
        // _onError unchanged. Any other exception is replaced by a fixed generic text, so "socket
        // closed" never reaches the user.
        subscriber.onError(new ServerException("密码错误"));
        subscriber.onError(new RuntimeException("socket closed"));
        assertEquals("密码错误", errors.get(0));
        assertEquals("请求失败，请稍后再试", errors.get(1));
    }

    @Test
    public void apiReachesTheLoopbackServerAndKeepsTheBasePath() throws Exception {
        String url = Host.server().url();
        // Only the host is replaced: the formal URL keeps its "/MZ/" path on the loopback server,
        // and the pay URL keeps just "/".
        assertEquals(url + "/MZ/", Api.host(ApiConstants.MZ_FORMAL_URL));
        assertEquals(url + "/", Api.host(ApiConstants.TEST_JAVA_PAY_ONE));
        TestSubscriber<Object> s = new TestSubscriber<>();
        Api.getDefault(2).getPhoneCode("13800000001", "1", "sign").compose(RxHelper.<Object>handleResult()).subscribe(s);
        // Blocks until the chain completes or errors, so the checks after it see the final outcome
        // of the request.
        s.awaitTerminalEvent();
        s.assertNoErrors();
        // The server records an SMS code under the phone number, which shows the request reached
        // it through the rewritten host.
        assertTrue(Host.server().state.smsCodes.containsKey("13800000001"));
    }
}
