/*
 * Checks NetWorkRequest against a local stub AppServer that is started fresh for each test under
 * Robolectric. Requests complete asynchronously, so each test waits with TestSupport.await until
 * the shared callback has filled success or failure, and then asserts on it. The tests cover a
 * user lookup, a topic add followed by the topic list, and how server refusals and thrown errors
 * reach the failure path.
 */
package com.dl.module_topic.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.base_network.NetWorkCallBack;
import com.dasc.base_self_innovate.model.vo.UserVo;
import com.example.wx100_119.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import app.common.JsonUtils;
import stub.server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class NetWorkRequestTest {
    private AppServer server;
    private NetWordResult success;
    private String failure;

    private final NetWorkCallBack callBack = new NetWorkCallBack() {
        @Override
        public void onSuccess(NetWordResult result) {
            success = result;
        }

        @Override
        public void onFail(NetWordResult result, String msg) {
            // Records the code and the message as one string, with "none" in place of the code
            // when no result arrived; a refusal gives "404:" followed by the message.
            failure = (result == null ? "none" : result.getCode()) + ":" + msg;
        }
    };

    @Before
    public void start() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void userInfoComesFromTheServer() throws Exception {
        NetWorkRequest.getUserInfo(1L, 2L, callBack);
        TestSupport.await(() -> success != null);
        assertEquals("阿树", JsonUtils.parse(success.getData(), UserVo.class).getNick());
    }

    @Test
    public void addedTopicComesBackInTheFirstPage() throws Exception {
        // Seven old topics plus the one added below make eight, more than the six that the list
        // returns.
        for (int i = 0; i < 7; i++) {
            server.topics.add(Map.of("topic", "old" + i));
        }
        NetWorkRequest.topicAdd(1L, "新话题", callBack);
        TestSupport.await(() -> success != null);
        // Cleared so that the next await waits for the list response and not for the earlier add.
        success = null;
        NetWorkRequest.topicList(callBack);
        TestSupport.await(() -> success != null);
        List<Map> topics = JsonUtils.parseList(success.getData(), Map.class);
        // Six of the eight come back with the newest first, so the first page holds six topics in
        // newest-first order.
        assertEquals(6, topics.size());
        assertEquals("新话题", topics.get(0).get("topic"));
    }

    @Test
    public void refusalsAndErrorsReachTheFailurePath() throws Exception {
        // User 99 is not on the stub server, which answers with a 404 refusal.
        NetWorkRequest.getUserInfo(1L, 99L, callBack);
        TestSupport.await(() -> failure != null);
        assertEquals("404:用户不存在", failure);
        assertNull(success);

        failure = null;
        // Makes the user route throw, so the same call now fails with a server error.
        server.route("/api/user/get", call -> {
            throw new IllegalStateException("boom");
        });
        NetWorkRequest.getUserInfo(1L, 2L, callBack);
        TestSupport.await(() -> failure != null);
        // Only the 500 code is compared, since the message text comes from the server's error
        // handling.
        assertEquals("500", failure.split(":")[0]);
    }
}
