/*
 * Runs service calls on pooled background threads and reports each result to a ServiceHandler as a
 * Message. Each call looks up a reflective Method by name in a ServiceMediator and invokes it with
 * the parameters and listener. setServiceMediator and setHandler must both be called first; until
 * then doTask, doTask2, doTask2ByString and doGet return without doing anything. Each task records
 * its listener, method and original tag in the handler's maps under a generated taskTag, which is
 * copied onto the response as reponseTag. The doTask2 variants make sure a token is stored first,
 * fetching one through the mediator's "getToken" method, and retry the call once when the server
 * answers resultCode "-1". sendMessage counts "0000" as success (what=0), while sendMessage2 and
 * sendMessageCheckToken count "1" as success.
 */
package com.Wf.service;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;

import com.Wf.R;
import com.Wf.base.HROApplication;
import com.Wf.util.EncryptUtils;
import com.Wf.util.LogUtil;
import com.Wf.util.SharedPreferenceUtil;
import com.solvotec.entity.join.Token;
import com.google.gson.Gson;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

public class TaskHttpRequest {
    /**
     * Created on the first shareInstance call and returned by every later call.
     */
    private static TaskHttpRequest instance;

    /**
     * Holds the methods map of reflective Method objects keyed by name; each task invokes one of
     * them with the mediator as receiver.
     */
    private ServiceMediator serviceMediator;
    /**
     * Receives every result Message; its listener, method and the three maps keyed by taskTag are
     * written on the caller's thread before the task is queued.
     */
    private ServiceHandler handler;

    /**
     * Bounded to 30 pending tasks by the constructor; it is the executor's queue and is exposed
     * through getWorkQueue.
     */
    private BlockingQueue<Runnable> workQueue;

    /**
     * Creates plain threads with default settings for every pool worker.
     */
    private ThreadFactory factory = new ThreadFactory() {

        @Override
        public Thread newThread(Runnable r) {

            return new Thread(r);
        }
    };

    private ThreadPoolExecutor executor;
    private String requestUrl;
    /**
     * Last stamp handed out by nextTaskStamp; it is static, so the sequence is shared across the
     * whole process.
     */
    private static final AtomicLong lastTaskStamp = new AtomicLong();

    /**
     * Returns the current time in milliseconds, or one more than the last stamp when the clock has
     * not moved past it. For example, if the last stamp was 1000 and two calls read times 1000 and
     * 999, they return 1001 and 1002. The compare-and-set loop retries when another thread changed
     * the stamp between get and set, so concurrent callers still get distinct values.
     */
    private static long nextTaskStamp() {
        long now = System.currentTimeMillis();
        while (true) {
            long last = lastTaskStamp.get();
            long next = Math.max(now, last + 1);
            if (lastTaskStamp.compareAndSet(last, next)) {
                return next;
            }
        }
    }

    /**
     * The pool keeps 2 core threads and adds threads, up to 30, only once the 30-slot queue is
     * full; extra idle threads end after 60 seconds. With 30 threads busy and 30 tasks queued, a
     * further execute is refused by the default policy, which throws RejectedExecutionException to
     * the caller.
     */
    private TaskHttpRequest() {
        workQueue = new ArrayBlockingQueue<Runnable>(30);
        executor = new ThreadPoolExecutor(2, 30, 60,
                TimeUnit.SECONDS, workQueue, factory);
    }

    public static TaskHttpRequest shareInstance() {
        if (instance == null) {
            instance = new TaskHttpRequest();
        }
        return instance;
    }

    /**
     * Queues a reflective call to the mediator method named method and reports its outcome through
     * sendMessage. Returns silently, registering nothing, when the mediator or the handler is
     * unset.
     */
    public void doTask(final String method,
                       final Map<String, Object> params,
                       final IDispatchResponseListener listener, final String tag) {

        if (serviceMediator == null) {
            return;
        }
        if (this.handler == null) {
            return;
        }
        this.handler.init();
        // listener and method are single fields on the shared handler, so each call overwrites
        // them. The handler therefore looks both up by taskTag, as for doTask2.
        this.handler.listener = listener;
        this.handler.method = method;
        // The key is a millisecond stamp plus the tag, or the method name when the tag is empty.
        // For example, stamp 1234 with tag "login" gives "1234login". Each call gets a stamp
        // larger than the previous one, so two calls never produce the same key.
        final String taskTag = nextTaskStamp() + (TextUtils.isEmpty(tag) ? method : tag);
        // Keeps the caller's tag, possibly empty or null, under the generated key, so the result
        // can be traced back to what the caller passed.
        handler.realTaskTags.put(taskTag, tag);
        handler.listenerHashMap.put(taskTag, listener);
        handler.methods.put(taskTag, method);
        executor.execute(new Runnable() {
            // Stays null if invoke throws, so those failures are reported as the "0099" response
            // that sendMessage builds.
            private IResponse response;

            @Override
            public void run() {
                try {
                    LogUtil.d("HTTP_CONNECT", "**********************************************");
                    LogUtil.d("HTTP_CONNECT", "METHOD->" + method);
                    // A name missing from the mediator's map makes get return null; the
                    // NullPointerException lands in the last catch and is reported as a failure.
                    // The target method must accept exactly the params map and the listener as its
                    // two arguments, otherwise invoke throws IllegalArgumentException.
                    response = (IResponse) serviceMediator.methods.get(method).invoke(
                            serviceMediator, params, listener);
                    sendMessage(response, NetworkFailedString(), taskTag);
                    LogUtil.d("HTTP_CONNECT", "**********************************************");
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    sendMessage(response, NetworkFailedString(), taskTag);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    sendMessage(response, NetworkFailedString(), taskTag);
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                    sendMessage(response, NetworkFailedString(), taskTag);
                } catch (Exception e) {
                    e.printStackTrace();
                    sendMessage(response, NetworkFailedString(), taskTag);
                }

            }
        });
    }

    /**
     * Sends a GET request on a pool thread and ignores its result; nothing is posted to the
     * handler. The mediator and handler checks still apply even though neither is used here.
     */
    public void doGet(final String requestUrl) {
        if (serviceMediator == null) {
            return;
        }
        if (this.handler == null) {
            return;
        }
        /**
         * 配置并且启动线程池；避免去频繁的构建线程开启的开销
         */
        executor.execute(new Runnable() {

            @Override
            public void run() {
                HttpUtils.requestGet(requestUrl);
            }
        });

    }

    /**
     * Same registration and queuing as doTask, but the task first ensures a token and reports
     * through sendMessage2, whose success code is "1".
     */
    public void doTask2(final String method,
                        final Map<String, Object> params,
                        final IDispatchResponseListener listener, final String tag) {

        if (serviceMediator == null) {
            return;
        }
        if (this.handler == null) {
            return;
        }
        this.handler.init();
        this.handler.listener = listener;
        this.handler.method = method;
        final String taskTag = nextTaskStamp() + (TextUtils.isEmpty(tag) ? method : tag);
        handler.realTaskTags.put(taskTag, tag);
        handler.listenerHashMap.put(taskTag, listener);
        handler.methods.put(taskTag, method);
        executor.execute(new Runnable() {
            private IResponse response;
            // Set by getToken; true means the token fetch failed and a what=1 message has already
            // been posted.
            private boolean tokenFailed;

            @Override
            public void run() {
                try {
                    // Looked up once so the same Method serves the first call and the retry below.
                    Method methodTemp = serviceMediator.methods.get(method);
                    // Reloads the stored token into the static HttpUtils.TOKEN before each task;
                    // when none is stored, a token is fetched before the main call.
                    HttpUtils.TOKEN = SharedPreferenceUtil.getString("token");
                    if (TextUtils.isEmpty(HttpUtils.TOKEN)) {
                        getToken();
                        if (tokenFailed) {
                            // Stops the task here; getToken has already posted the what=1 message,
                            // so nothing more is sent.
                            return;
                        }
                    }
                    // Logs "***" in place of the token value.
                    LogUtil.d("HTTP_CONNECT", "TOKEN->" + (TextUtils.isEmpty(HttpUtils.TOKEN) ? "" : "***"));

                    response = (IResponse) methodTemp.invoke(
                            serviceMediator, params, listener);
                    LogUtil.d("HTTP_CONNECT", "**********************************************");
                    LogUtil.d("HTTP_CONNECT", "METHOD->" + method);

                    // A resultCode of the string "-1" in the raw body triggers one fresh token
                    // fetch and one repeat of the call. A numeric -1 comes back from get as a
                    // number and does not match. A body that is not JSON, or has no resultCode
                    // key, throws JSONException into the last catch. The retry's answer is not
                    // checked again and goes to sendMessage2 unchanged.
                    if (response != null && response.response != null) {
                        JSONObject jsonObject = new JSONObject(response.response);
                        if ("-1".equals(jsonObject.get("resultCode"))) {
//                            手动获取token
                            getToken();
                            if (tokenFailed) {
                                return;
                            }
                            response = (IResponse) methodTemp.invoke(
                                    serviceMediator, params, listener);
                        }
                    }

                    sendMessage2(response, NetworkFailedString(), taskTag);
                    LogUtil.d("HTTP_CONNECT", "**********************************************");
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    sendMessage2(response, NetworkFailedString(), taskTag);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    sendMessage2(response, NetworkFailedString(), taskTag);
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                    sendMessage2(response, NetworkFailedString(), taskTag);
                } catch (Exception e) {
                    e.printStackTrace();
                    sendMessage2(response, NetworkFailedString(), taskTag);
                }

            }

            /**
             * 手动获取token
             * @throws IllegalAccessException
             * @throws InvocationTargetException
             */
            private void getToken() throws IllegalAccessException, InvocationTargetException {
                // Calls the mediator's "getToken" method with a "key" parameter and isEncrypt set
                // to 1. The key is produced by encrypting fixed bytes with the public key read
                // from R.raw.pub and Base64-encoding the result.
                Method methodTemp = serviceMediator.methods.get("getToken");
                LogUtil.d("HTTP_CONNECT", "**********************************************");
                LogUtil.d("HTTP_CONNECT", "METHOD->" + methodTemp);
                HashMap<String, Object> params = new HashMap<>();
                // If loading the key or encrypting fails, the error is printed and the token call
                // goes ahead with an empty params map.
                try {
                    byte[] bys = EncryptUtils.encryptData("YOUR_CLIENT_KEY".getBytes(), EncryptUtils.loadPublicKey(HROApplication.shareInstance().getResources().openRawResource(R.raw.pub)));
                    params.put("key", new String(Base64.encode(bys, Base64.DEFAULT)));
                    params.put("isEncrypt", 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Overwrites the task's response field, so after a failed fetch the catch branches
                // in run() see the token reply.
                response = (IResponse) methodTemp.invoke(
                        serviceMediator, params, listener);
                // Returns true and sends nothing when the token was stored. On failure the handler
                // gets a what=1 message for this taskTag. The result is kept in tokenFailed, so
                // run() stops without calling the main method again.
                tokenFailed = !sendMessageCheckToken(response, NetworkFailedString(), taskTag);
            }
        });
    }

    /**
     * Same flow as doTask2, but params is a single String passed as the mediator method's first
     * argument, so the target must accept a String there. The token request in getToken still
     * sends a HashMap.
     */
    public void doTask2ByString(final String method,
                        final String params,
                        final IDispatchResponseListener listener, final String tag) {

        if (serviceMediator == null) {
            return;
        }
        if (this.handler == null) {
            return;
        }
        this.handler.init();
        this.handler.listener = listener;
        this.handler.method = method;
        final String taskTag = nextTaskStamp() + (TextUtils.isEmpty(tag) ? method : tag);
        handler.realTaskTags.put(taskTag, tag);
        handler.listenerHashMap.put(taskTag, listener);
        handler.methods.put(taskTag, method);
        executor.execute(new Runnable() {
            private IResponse response;
            private boolean tokenFailed;

            @Override
            public void run() {
                try {
                    Method methodTemp = serviceMediator.methods.get(method);
                    HttpUtils.TOKEN = SharedPreferenceUtil.getString("token");
                    if (TextUtils.isEmpty(HttpUtils.TOKEN)) {
                        getToken();
                        if (tokenFailed) {
                            return;
                        }
                    }
                    LogUtil.d("HTTP_CONNECT", "TOKEN->" + (TextUtils.isEmpty(HttpUtils.TOKEN) ? "" : "***"));

                    response = (IResponse) methodTemp.invoke(
                            serviceMediator, params, listener);
                    LogUtil.d("HTTP_CONNECT", "**********************************************");
                    LogUtil.d("HTTP_CONNECT", "METHOD->" + method);

                    if (response != null && response.response != null) {
                        JSONObject jsonObject = new JSONObject(response.response);
                        if ("-1".equals(jsonObject.get("resultCode"))) {
//                            手动获取token
                            getToken();
                            if (tokenFailed) {
                                return;
                            }
                            response = (IResponse) methodTemp.invoke(
                                    serviceMediator, params, listener);
                        }
                    }

                    sendMessage2(response, NetworkFailedString(), taskTag);
                    LogUtil.d("HTTP_CONNECT", "**********************************************");
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    sendMessage2(response, NetworkFailedString(), taskTag);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    sendMessage2(response, NetworkFailedString(), taskTag);
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                    sendMessage2(response, NetworkFailedString(), taskTag);
                } catch (Exception e) {
                    e.printStackTrace();
                    sendMessage2(response, NetworkFailedString(), taskTag);
                }

            }

            /**
             * 手动获取token
             * @throws IllegalAccessException
             * @throws InvocationTargetException
             */
            private void getToken() throws IllegalAccessException, InvocationTargetException {
                Method methodTemp = serviceMediator.methods.get("getToken");
                LogUtil.d("HTTP_CONNECT", "**********************************************");
                LogUtil.d("HTTP_CONNECT", "METHOD->" + methodTemp);
                HashMap<String, Object> params = new HashMap<>();
                try {
                    byte[] bys = EncryptUtils.encryptData("YOUR_CLIENT_KEY".getBytes(), EncryptUtils.loadPublicKey(HROApplication.shareInstance().getResources().openRawResource(R.raw.pub)));
                    params.put("key", new String(Base64.encode(bys, Base64.DEFAULT)));
                    params.put("isEncrypt", 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                response = (IResponse) methodTemp.invoke(
                        serviceMediator, params, listener);
                tokenFailed = !sendMessageCheckToken(response, NetworkFailedString(), taskTag);
            }
        });
    }

    /**
     * Tags the response with reponseTag and posts it: what=0 when resultCode is "0000", what=1
     * otherwise. A null obj is replaced by a "0099" response carrying msg. The method name comes
     * from the single handler.method field, not from the per-tag map that sendMessage2 reads.
     */
    public void sendMessage(IResponse obj, String msg, String reponseTag) {
        // A null tag becomes the string "null", so the posted response carries a non-null
        // reponseTag.
        reponseTag = reponseTag == null ? "null" : reponseTag;
        if (obj == null) {
            final IResponse response = new IResponse<Object>();
            response.resultCode = "0099";
            response.resultMessage = msg;
            response.method = handler.method;
            response.reponseTag = reponseTag;
            // The handler receives what=1 with the "0099" response built above as message.obj.
            Message message = handler.obtainMessage();
            message.what = 1;
            message.obj = response;
            handler.sendMessage(message);
            LogUtil.d("HTTP_CONNECT", "解析失败-->请检查强转bean是否写对" + response);
        } else {
            // Serializes the whole response with Gson, only for logging.
            LogUtil.d("HRO_NETWORK", new Gson().toJson(obj));
            obj.method = handler.method;
            obj.reponseTag = reponseTag;
            Message message = handler.obtainMessage();
            message.obj = obj;
            if (!TextUtils.isEmpty(obj.resultCode) && obj.resultCode.contentEquals("0000")) {
                message.what = 0;
            } else {
                message.what = 1;
            }
            handler.sendMessage(message);
            if (obj.resultData != null) {
                LogUtil.d("HTTP_CONNECT", "解析成功->" + obj.resultData);
            } else {
                LogUtil.d("HTTP_CONNECT", "强转失败->请检查JavaBean是否写错 " + message.what);
            }
        }
    }

    /**
     * Like sendMessage, but success is resultCode "1", and the response's url is added to the
     * message's Bundle under "url". For example, a response with resultCode "1" for tag
     * "1234login" is posted as what=0 with the method stored for "1234login".
     */
    public void sendMessage2(IResponse obj, String msg, String reponseTag) {
        reponseTag = reponseTag == null ? "null" : reponseTag;
        if (obj == null) {
            final IResponse response = new IResponse<Object>();
            response.resultCode = "0099";
            response.resultMessage = msg;
            // Falls back to handler.method when the tag has no entry or an empty one, as with the
            // "null" tag made from a null reponseTag.
            response.method = handler.methods != null && !TextUtils.isEmpty(handler.methods.get(reponseTag))
                    ? handler.methods.get(reponseTag) : handler.method;
            response.reponseTag = reponseTag;

            Message message = handler.obtainMessage();
            message.obj = response;
            Bundle bundle = new Bundle();
            bundle.putString("url", response.url);
            message.setData(bundle);
            message.what = 1;
            handler.sendMessage(message);

            LogUtil.d("HTTP_CONNECT", "解析失败-->请检查强转bean是否写对" + response);
        } else {
            if (handler.methods != null && !TextUtils.isEmpty(handler.methods.get(reponseTag))) {
                obj.method = handler.methods.get(reponseTag);
            } else {
                obj.method = handler.method;
            }
            obj.reponseTag = reponseTag;
            Message message = handler.obtainMessage();
            message.obj = obj;
            if (!TextUtils.isEmpty(obj.resultCode) && obj.resultCode.contentEquals("1")) {
                message.what = 0;
            } else {
                message.what = 1;
            }

            Bundle bundle = new Bundle();
            bundle.putString("url", obj.url);
            message.setData(bundle);

            handler.sendMessage(message);

            if (obj.resultData != null) {
                LogUtil.d("HTTP_CONNECT", "解析成功->" + obj.resultData);
            } else {
                LogUtil.d("HTTP_CONNECT", "强转失败->请检查JavaBean是否写错 " + message.what);
            }
        }
    }

    /**
     * desc : 发送消息之前检查Token
     * @param obj
     * @param msg
     * @return 检查结果
     */
    public boolean sendMessageCheckToken(IResponse obj, String msg, String reponseTag) {
        reponseTag = reponseTag == null ? "null" : reponseTag;
        if (obj == null) {
            final IResponse response = new IResponse<Object>();
            response.resultCode = "0099";
            response.resultMessage = msg;
            response.method = handler.method;
            response.reponseTag = reponseTag;
            // A null obj leads to an empty what=1 message with no obj, so the handler gets neither
            // the "0099" response built above nor the tag.
            handler.sendEmptyMessage(1);
            LogUtil.d("HTTP_CONNECT", "解析失败-->请检查强转bean是否写对" + response);
        } else {
            obj.method = handler.method;
            obj.reponseTag = reponseTag;
            Message message = handler.obtainMessage();
            message.obj = obj;
            if (!TextUtils.isEmpty(obj.resultCode) && obj.resultCode.contentEquals("1")) {
                // resultData must be a Token. Any other type throws ClassCastException, and a null
                // one throws NullPointerException at getToken. Inside doTask2 either exception
                // reaches run()'s last catch, which reports the token reply through sendMessage2.
                Token token = (Token) obj.resultData;
                HttpUtils.TOKEN = token.getToken();
                SharedPreferenceUtil.setString("token", token.getToken());
                return true;
            } else {
                message.what = 1;
            }
            handler.sendMessage(message);
            if (obj.resultData != null) {
                LogUtil.d("HTTP_CONNECT", "解析成功->" + obj.resultData);
            } else {
                LogUtil.d("HTTP_CONNECT", "强转失败->请检查JavaBean是否写错 " + message.what);
            }
        }
        return false;
    }

    /**
     * Tagless form: success is "0000" as in sendMessage, a null obj posts an empty what=1 message,
     * and reponseTag is left as it was on the response.
     */
    public void sendMessage(IResponse obj, String msg) {

        if (obj == null) {
            final IResponse response = new IResponse<Object>();
            response.resultCode = "0099";
            response.resultMessage = msg;
            response.method = handler.method;
            handler.sendEmptyMessage(1);

        } else {
            obj.method = handler.method;
            Message message = handler.obtainMessage();
            message.obj = obj;
            if (!TextUtils.isEmpty(obj.resultCode) && obj.resultCode.contentEquals("0000")) {
                message.what = 0;
            } else {
                message.what = 1;
            }
            handler.sendMessage(message);
        }
    }

    /**
     * @return the serviceMediator
     */
    public ServiceMediator getServiceMediator() {
        return serviceMediator;
    }

    /**
     * @param serviceMediator the serviceMediator to set
     */
    public void setServiceMediator(ServiceMediator serviceMediator) {
        this.serviceMediator = serviceMediator;
    }

    /**
     * @return the handler
     */
    public ServiceHandler getHandler() {
        return handler;
    }

    /**
     * @param handler the handler to set
     */
    public void setHandler(ServiceHandler handler) {
        // Must be set, along with the mediator, before any task method; the send methods use the
        // handler without checking it for null.
        this.handler = handler;
    }

    /**
     * @return the executor
     */
    public ThreadPoolExecutor getExecutor() {
        return executor;
    }

    /**
     * @return the workQueue
     */
    public BlockingQueue<Runnable> getWorkQueue() {
        return workQueue;
    }

    /**
     * Reads the localized network-failure text from the application's resources; it is the
     * resultMessage of every "0099" response.
     */
    public static String NetworkFailedString() {
        return HROApplication.shareInstance().getString(R.string.network_failed_retry);
    }

}
