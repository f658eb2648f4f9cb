package com.book.weaponRead;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.PopupWindow;

import com.book.weaponRead.main.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Not a test (surefire's patterns skip it): what RunApp runs inside Robolectric. Starts the
 * launcher StartActivity as a user meets it: the agreement popup is accepted, the splash opens
 * MainActivity. -Dapp.activity=CLASS starts that screen directly instead. Prints each screen's
 * texts and, with native graphics, writes target/screenshots/NAME.png.
 */
public class LaunchApp extends AppTestBase {

    @Test
    public void launch() throws Exception {
        System.out.println("server: " + com.book.weaponRead.base.BaseContent.baseUrl);
        String name = System.getProperty("app.activity");
        if (name != null) {
            show(start(Class.forName(name).asSubclass(Activity.class), new Intent()));
            return;
        }
        StartActivity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
        settle();
        show(splash);
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            System.out.println("== agreement popup\n" + texts(popup.getContentView()));
            popup.getContentView().findViewById(R.id.tv_yes).performClick();
        }
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        Activity main = next(splash);
        settle();
        show(main);
    }

    private static void show(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + activity.getClass().getName() + "\n" + texts(decor));
        if (!"NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) return;
        // a layout pass for what the server's answers added since the last frame
        decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, decor.getWidth(), decor.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/screenshots/" + name + ".png");
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png);
    }
}
