/*
 * Runs the app's launch as a plain Java program: main runs the single test in Window through JUnit
 * and turns its outcome into the exit code. The test needs a fixed order. It copies the kept data
 * into the app's data folder before MainActivity is built, so the activity reads the previous
 * run's files. It then lets the main looper run, reads the screen and draws it. Only after the
 * activity is destroyed does it copy the data folder back.
 */
package se.meltafen.vrtv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, with Robolectric as the host: launches MainActivity as the launcher does, with the
 * system property "data" (a path or URI, -Ddata=...) as the intent's data when it is set, prints
 * the texts on screen and saves the window as target/start.png. The app's data stays in target/start-data
 * from one start to the next, as on a device.
 */
public final class Start {

    public static void main(String[] args) {
        // Set before JUnitCore creates the Robolectric runner, so the runner sees the value when
        // it starts.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // Running Window as a JUnit class lets RobolectricTestRunner build the Android environment
        // around it; failures are collected in the result rather than thrown.
        Result result = new JUnitCore().run(Window.class);
        // JUnitCore.run reports nothing by itself, so each failure's stack trace is printed here.
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Robolectric's main thread never ends by itself.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * NATIVE graphics mode makes View.draw paint real pixels, which the saved PNG depends on.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static final class Window {

        @Test
        public void start() throws Exception {
            Context context = RuntimeEnvironment.getApplication();
            // Relative to the working directory, like the PNG path below.
            Path kept = new File("target/start-data").toPath();
            Path dataDir = context.getDataDir().toPath();
            // On the first run the kept folder does not exist yet, and copy returns without doing
            // anything.
            copy(kept, dataDir);

            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            String data = System.getProperty("data");
            if (data != null) {
                intent.setData(Uri.parse(data));
            }
            // setup() drives the activity through create, start and resume and makes it visible,
            // as a launch would.
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
            // Robolectric's main looper is paused, so tasks the activity posted, including delayed
            // ones due within this second, run only here, before the screen is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Activity activity = controller.get();
            View window = activity.getWindow().getDecorView();
            printTexts(window);

            // The size comes from the laid-out decor view; a width or height of 0 makes
            // createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved target/start.png");

            // Leaving the app saves its state, which the next start finds.
            controller.pause().stop().destroy();
            // Copying back only adds or replaces files, so a file the app deleted stays in the
            // kept folder.
            copy(dataDir, kept);
        }

        /**
         * Depth-first and parents before children; a view that is not VISIBLE is skipped together
         * with its whole subtree. Buttons are TextViews, so their labels print too.
         */
        private static void printTexts(View view) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println(((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    printTexts(group.getChildAt(i));
                }
            }
        }

        /**
         * Files already in the target that are absent from the source are left in place.
         */
        private static void copy(Path from, Path to) throws Exception {
            if (!Files.isDirectory(from)) {
                return;
            }
            // The walk yields a folder before its contents, so each folder is created before its
            // files are copied into it. The walk starts with from itself, which maps onto to.
            try (Stream<Path> paths = Files.walk(from)) {
                for (Path path : (Iterable<Path>) paths::iterator) {
                    // The relative path is resolved as a string, e.g. from/a/b.txt becomes
                    // to/a/b.txt.
                    Path target = to.resolve(from.relativize(path).toString());
                    if (Files.isDirectory(path)) {
                        Files.createDirectories(target);
                    } else {
                        Files.copy(path, target, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
    }
}
