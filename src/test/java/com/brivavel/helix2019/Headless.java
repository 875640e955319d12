/*
 * Test helper that runs the game on the headless backend with a stub-only Mockito GL20 that
 * answers only the shader, program, buffer and texture-unit queries made while resources are
 * created. start installs the mock GL, deletes the saved prefs file, starts the backend with a
 * wrapper listener that fakes a 480 by 800 Graphics and runs the game's create, then waits on a
 * latch. startGame starts an idle backend only once per JVM and loads every asset synchronously.
 * On each call it then empties the prefs and the scores.
 */
package com.brivavel.helix2019;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.brivavel.helix2019.core.Assets;
import com.brivavel.helix2019.core.BestScoreStore;
import com.toolkit.core.config.Dimensions;
import org.mockito.stubbing.Answer;

import java.io.File;
import java.nio.IntBuffer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.mockito.AdditionalAnswers.delegatesTo;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static org.mockito.Mockito.withSettings;

/** The headless backend on a Mockito GL20, with the game's prefs in a test folder, emptied. */
public final class Headless {
    /**
     * Prefs directory under the user's home; start deletes its prefs file.
     */
    private static final String PREFS = ".prefs/helix-test/";

    /** Starts the backend on a 480 x 800 screen and returns once the game's create() has run. */
    public static HeadlessApplication start(ApplicationListener game, int updatesPerSecond) {
        // With stubOnly, Mockito records no invocations, so the many GL calls made cannot be
        // verified. Any method that is not stubbed returns zero or null.
        GL20 gl = mock(GL20.class, withSettings().stubOnly());
        // Nonzero handles, so shader, program and buffer creation look successful.
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        when(gl.glGenBuffer()).thenReturn(1);
        // Writes 1 into the query buffer, so shader compile and program link report success.
        doAnswer(write(1)).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
        doAnswer(write(1)).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
        // Reports 16 texture units for the texture-unit limit query.
        doAnswer(write(16)).when(gl).glGetIntegerv(eq(GL20.GL_MAX_TEXTURE_IMAGE_UNITS), any());
        Gdx.gl = gl;
        Gdx.gl20 = gl;
        // The saved file is removed before the backend starts, so values from earlier runs cannot
        // leak in.
        new File(System.getProperty("user.home"), PREFS + "prefs").delete();
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.updatesPerSecond = updatesPerSecond;
        config.preferencesDirectory = PREFS;
        CountDownLatch created = new CountDownLatch(1);
        HeadlessApplication app = new HeadlessApplication(new ApplicationAdapter() {
            @Override
            public void create() {
                // Delegates every Graphics call to the backend's own Graphics except width and
                // height, which read 480 and 800.
                Graphics graphics = mock(Graphics.class, delegatesTo(Gdx.graphics));
                doReturn(480).when(graphics).getWidth();
                doReturn(800).when(graphics).getHeight();
                Gdx.graphics = graphics;
                // The game's create runs on the backend's thread, after the faked Graphics is
                // installed.
                game.create();
                created.countDown();
            }

            @Override
            public void render() {
                game.render();
            }
        }, config);
        try {
            // Blocks until create has counted down, for at most 30 seconds.
            created.await(30, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return app;
    }

    /**
     * The backend's loop stays idle: the test itself drives the game. Each call empties the saved
     * prefs and the scores.
     */
    public static void startGame() {
        // Gdx.app is null only on the first call in a JVM, so the backend and the assets are set
        // up once and shared by later tests.
        if (Gdx.app == null) {
            start(new ApplicationAdapter() { }, -1);
            // The empty listener sets no dimensions, so they are set by hand; scale 1 matches the
            // 480 base width.
            Dimensions.width = 480;
            Dimensions.height = 800;
            Dimensions.scale = 1;
            Assets.instance.load();
            // finishLoading blocks until every queued asset is loaded, so getModel and click work
            // straight away.
            Assets.instance.assetManager.finishLoading();
        }
        // Runs on every call, so each test starts with empty prefs and zero scores.
        Gdx.app.getPreferences("prefs").clear();
        BestScoreStore.instance.score = 0;
        BestScoreStore.bestScore = 0;
    }

    private static Answer<Void> write(int value) {
        return invocation -> {
            // These GL queries return their result through the last argument, an IntBuffer, so the
            // value is written at index 0.
            invocation.<IntBuffer>getArgument(invocation.getArguments().length - 1).put(0, value);
            return null;
        };
    }
}
