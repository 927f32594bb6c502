// Stand-in for the beauty SDK's GL helper (not served by any registry).
package lib.beauty.render.gl;

import android.app.ActivityManager;
import android.content.Context;
import android.opengl.Matrix;

public class GlUtil {
    public static final float[] IDENTITY = new float[16];
    public static final float[] identityMatrix = IDENTITY;

    static {
        Matrix.setIdentityM(IDENTITY, 0);
    }

    /** 3 where the device supports OpenGL ES 3, else 2. */
    public static int getGlVersion(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return manager != null && manager.getDeviceConfigurationInfo().reqGlEsVersion >= 0x30000 ? 3 : 2;
    }
}
