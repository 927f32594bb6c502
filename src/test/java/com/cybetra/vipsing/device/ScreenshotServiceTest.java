/*
 * Runs MediaProjectionService through a faked screen-capture grant and checks that one frame drawn
 * onto its virtual display is saved as a PNG. The grant is a Binder that carries a dynamic proxy
 * of IMediaProjection. It is put into the result Intent, which is handed to the service with
 * RESULT_OK. Once the service has started, the test draws onto the display's surface and idles the
 * main looper so the frame reaches the service. It then checks the listener call, the file's place
 * and size, its corner pixel, and that the display was released.
 */
package com.cybetra.vipsing.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.projection.IMediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.Surface;

import com.cybetra.vipsing.services.MediaProjectionService;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenshotServiceTest {

    @Test
    public void grantedProjectionSavesTheMirroredFrameAndTellsItsPath() throws Exception {
        // The grant the system hands back after the user allows screen capture: a projection token.
        Binder token = new Binder();
        // The proxy answers asBinder with the token itself, so the Binder and the interface
        // resolve to each other. Methods returning boolean answer true; methods returning int echo
        // their first argument, or 0 when called without arguments; every other method answers
        // null.
        token.attachInterface((IMediaProjection) Proxy.newProxyInstance(IMediaProjection.class.getClassLoader(),
                new Class<?>[]{IMediaProjection.class}, (p, m, a) -> m.getName().equals("asBinder") ? token
                        : m.getReturnType() == boolean.class ? Boolean.TRUE
                        : m.getReturnType() == int.class ? (a == null ? 0 : a[0]) : null), IMediaProjection.class.getName());
        Bundle extras = new Bundle();
        // MediaProjectionManager reads the projection Binder from the result data under this key.
        extras.putBinder(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, token);
        // The service reads the result code and the grant Intent under the extra names "code" and
        // "data".
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MediaProjectionService.class)
                .putExtra("code", Activity.RESULT_OK).putExtra("data", new Intent().putExtras(extras));
        // startCommand(0, 1) runs onStartCommand with flags 0 and start id 1; the virtual display
        // used below exists only after this call.
        MediaProjectionService service = Robolectric.buildService(MediaProjectionService.class, start).create().startCommand(0, 1).get();
        List<String> saved = new ArrayList<>();
        // The listener is set before any frame is posted, so the save caused by the single frame
        // below is the only entry recorded.
        service.imageSavedListener = saved::add;

        // The display mirrors a frame into the service's ImageReader (green: the host renderer may swap red and blue).
        Surface surface = service.virtualDisplay.getSurface();
        // lockHardwareCanvas needs real rendering, which the NATIVE graphics mode on the class
        // provides.
        Canvas canvas = surface.lockHardwareCanvas();
        canvas.drawColor(Color.GREEN);
        surface.unlockCanvasAndPost(canvas);
        // Idling the main looper delivers the posted frame and runs whatever it queued, so the
        // checks below see the finished save.
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one save is reported, and its path is the one the service keeps in savePath.
        assertEquals(List.of(service.savePath), saved);
        File file = new File(service.savePath);
        // The file sits in the app's external Downloads directory and is named after the service's
        // timeStamp plus ".png".
        assertEquals(new File(service.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), service.timeStamp + ".png"), file);
        Bitmap shot = BitmapFactory.decodeStream(new FileInputStream(file));
        // Size and bottom-right pixel are compared in one string so a failure shows both; a
        // correct last pixel means the whole screen width and height were written with the drawn
        // colour.
        assertEquals(service.screenWidth + "x" + service.screenHeight + " " + Color.GREEN,
                shot.getWidth() + "x" + shot.getHeight() + " " + shot.getPixel(service.screenWidth - 1, service.screenHeight - 1));
        // After one shot the service has released its virtual display and cleared the field.
        assertNull(service.virtualDisplay);
    }
}
