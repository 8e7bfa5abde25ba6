// Stand-in for Alibaba's real-person verification RPSDK (com.alibaba.security.rp, not served by any
// registry): no camera check; start reports the outcome set with setResult (default: passed).
package com.alibaba.security.rp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RPSDK {
    private static AUDIT sAudit = AUDIT.AUDIT_PASS;
    private static String sCode = "1";

    public enum AUDIT {
        AUDIT_PASS, AUDIT_FAIL, AUDIT_NOT
    }

    public interface RPCompletedListener {
        void onAuditResult(AUDIT audit, String code);
    }

    public static void setResult(AUDIT audit, String code) {
        sAudit = audit;
        sCode = code;
    }

    public static void start(String verifyToken, Context context, final RPCompletedListener listener) {
        final AUDIT audit = sAudit;
        final String code = sCode;
        new Handler(Looper.getMainLooper()).post(() -> listener.onAuditResult(audit, code));
    }
}
