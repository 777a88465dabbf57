package com.Wf.benefit;

import com.Wf.service.TaskHttpRequest;

import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;

import static com.Wf.testing.AppTestBase.waitFor;

/**
 * After a test: lets every request the screens sent come back and be delivered, so that no late
 * reply reaches the next test's newly created app (whose reply handler is not set up yet).
 */
public final class RequestsDrained {
    private RequestsDrained() {
    }

    public static void await() {
        BenefitScreens.settle();
        try {
            Field f = TaskHttpRequest.class.getDeclaredField("executor");
            f.setAccessible(true);
            ThreadPoolExecutor executor = (ThreadPoolExecutor) f.get(TaskHttpRequest.shareInstance());
            waitFor("the requests in flight", () -> executor.getActiveCount() == 0 && executor.getQueue().isEmpty());
            waitFor("their replies delivered", () -> true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
