/*
 * A future that is already finished when handed out: cancel is always refused, isCancelled is
 * always false, and both getResult forms answer at once, so a caller that blocks on it returns
 * without waiting.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManagerFuture;

import java.util.concurrent.TimeUnit;

/**
 * A finished AccountManagerFuture holding its method's empty result: 1 no accounts
 * (getAccountsByTypeAndFeatures), 0 false (hasFeatures).
 */
public final class HookResultStub implements AccountManagerFuture<Object> {
    public final int type;

    public HookResultStub(int type) {
        this.type = type;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public Object getResult() {
        // Any type other than 1 gets Boolean.FALSE, and the timeout overload below ignores its
        // arguments.
        return type == 1 ? new Account[0] : Boolean.FALSE;
    }

    @Override
    public Object getResult(long timeout, TimeUnit unit) {
        return getResult();
    }
}
