/*
 * Base RxJava Observer that turns each API response or error into onSuccess, onFailure and
 * onFinish callbacks for subclasses. A BaseMoudle whose code is not 200 goes to onFailure with the
 * server message, and certain codes also clear stored user data and post "tokeninvalidlogin" on
 * RxBus. Errors are mapped to user-facing text, after which onFailure and then onFinish run;
 * normal completion runs onFinish only. It is its own Disposable, holding the upstream
 * subscription in one atomic slot.
 */
package app.network;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.cybetra.vipsing.base.BaseMoudle;
import io.reactivex.plugins.RxJavaPlugins;

import app.media.AppLog;
import app.media.RxBus;
import app.common.core.prefs.PreferenceStore;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.ObjectHelper;

import io.reactivex.exceptions.ProtocolViolationException;
import io.reactivex.internal.disposables.DisposableHelper;

import java.net.SocketTimeoutException;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.HttpException;

public abstract class ApiSubscriber<T> implements Observer<T>, Disposable {
    /**
     * Starts null. onSubscribe fills it once, and dispose swaps in the DISPOSED marker that
     * isDisposed checks for.
     */
    public final AtomicReference<Disposable> disposable = new AtomicReference();

    public final void dispose() {
        DisposableHelper.dispose(this.disposable);
    }

    public final boolean isDisposed() {
        return this.disposable.get() == DisposableHelper.DISPOSED;
    }

    public abstract void onFailure(String message);

    public abstract void onFinish();

    public void onNext(T value) {
        // Values that are not a BaseMoudle, such as JsonObject, skip the code check and go
        // straight to onSuccess.
        if (value instanceof BaseMoudle) {
            BaseMoudle base = (BaseMoudle) value;
            int i = base.code;
            if (i != 200) {
                // For these codes, user data is cleared before the bus event is posted, and
                // onFailure still runs afterwards.
                if (i == 600000 || i == 700020 || i == 700021 || i == 700022 || i == 700023) {
                    PreferenceStore.getInstance().clearUserData();
                    RxBus.getInstance().subject.onNext("tokeninvalidlogin");
                }
                String message = base.msg;
                onFailure(message);
                return;
            }
        }
        onSuccess(value);
    }

    public abstract void onSuccess(T t);

    public final void onSubscribe(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "next is null");
        // If the slot is already taken, the new Disposable is disposed at once, and a protocol
        // error is reported unless this subscriber was already disposed.
        if (!this.disposable.compareAndSet(null, disposable)) {
            disposable.dispose();
            if (this.disposable.get() != DisposableHelper.DISPOSED) {
                String str2 = "It is not allowed to subscribe with a(n) ";
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(str2);
                str2 = getClass().getName();
                stringBuilder.append(str2);
                stringBuilder.append(" multiple times. Please create a fresh instance of ");
                stringBuilder.append(str2);
                stringBuilder.append(" and subscribe that to the target source instead.");
                RxJavaPlugins.onError(new ProtocolViolationException(stringBuilder.toString()));
            }
        }
    }

    public void onComplete() {
        onFinish();
    }

    public void onError(Throwable e) {
        e.printStackTrace();
        String msg = "";
        // HTTP 404, 502 and 503 get the server-error text; any other status gets the plain network
        // text.
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            int code = httpException.code();
            AppLog.logInfo("httperror" + httpException.code() + "====" + httpException.getMessage());
            if (code == 404) {
                msg = "服务器异常，请稍后再试";
            } else if (code != 502) {
                if (code != 503) {
                    msg = "网络异常";
                } else {
                    msg = "服务器异常，请稍后再试";
                }
            } else {
                msg = "服务器异常，请稍后再试";
            }
        } else {
            AppLog.logInfo("httperror" + "===" + e.getMessage() + "====" + e.toString());
            // Other errors are checked in order: timeouts first, then JSON or parse failures, then
            // everything else, each with its own text.
            if (e instanceof ConnectTimeoutException ||
                    (e instanceof SocketTimeoutException)) {
                msg = "连接超时，请检查设备网络后重试";
            } else if ((e instanceof JsonParseException)
                    || (e instanceof JSONException)
                    || (e instanceof ParseException)
                    || (e instanceof JsonSyntaxException)) {
                msg = "数据解析错误，如无法使用请联系班主任";
            } else {
                msg = "网络异常，请检查设备网络后重试";
            }
        }

        onFailure(msg);
        // onFinish follows onFailure here because onComplete never runs after onError.
        this.onFinish();
    }
}
