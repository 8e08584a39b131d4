/** Stand-in for the com.zsxf framework billing service (the maker's pay service is not available): it takes no payment, so every order answers unpaid. */
package com.zsxf.framework.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.zsxf.framework.bean.RechageBean;

public class PayClient {

    public interface PayListener {
        void onResult(boolean paid, String msg);
    }

    public static void pay(Activity activity, RechageBean product, PayListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(false, "支付未完成，订单未支付"));
    }
}
