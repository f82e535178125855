package core;

import android.app.KeyguardManager;
import android.content.Context;

/** Whether the device's own lock screen is secured by a PIN, pattern or password. */
public class SecureMode {
    private static SecureMode instance;
    private final KeyguardManager keyguardManager;

    private SecureMode(Context context) {
        keyguardManager = (KeyguardManager) context.getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE);
    }

    public static synchronized SecureMode getInstance(Context context) {
        if (instance == null)
            instance = new SecureMode(context);
        return instance;
    }

    public boolean isEnabled() {
        return keyguardManager.isKeyguardSecure();
    }
}
