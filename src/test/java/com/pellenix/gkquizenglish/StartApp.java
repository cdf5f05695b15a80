/*
 * The run depends on the splash screen posting its start within 2000 ms of main-looper time, and
 * on NATIVE graphics mode so that drawing produces real pixels.
 */
package com.pellenix.gkquizenglish;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.pellenix.gkquizenglish.activity.SplashActivity;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as its launcher does: SplashActivity, then the screen it opens once the splash
 * time has passed. Prints that screen's name and saves a picture of it as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
  @Test
  public void start() throws Exception {
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    // Moving the looper clock forward 2000 ms lets the splash screen's delayed start of the next
    // screen run.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
    // If the splash screen started nothing by then, next is null and the next line throws.
    Intent next = shadowOf(splash).getNextStartedActivity();
    // The screen class is taken from the intent's component name, and the intent is passed to it
    // so that its extras arrive.
    Activity front = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
        .setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    System.out.println("In front: " + front.getClass().getSimpleName());
    View window = front.getWindow().getDecorView();
    // The decor size comes from the qualifiers: 360x640 dp at xhdpi, with its 2x scale, gives
    // 720x1280 pixels.
    Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
    window.draw(new Canvas(picture));
    // The path is relative to the working directory, so a missing target directory makes this
    // throw.
    try (FileOutputStream out = new FileOutputStream("target/start.png")) {
      picture.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Picture: target/start.png");
  }
}
