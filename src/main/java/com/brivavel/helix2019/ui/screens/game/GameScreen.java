/*
 * Runs one level of the falling ball. show builds a view for each sector and the ball from the
 * generated level, act advances the physics while playing, and horizontal drags turn every sector
 * view together. The ball only moves vertically, and landing is tested against the sector at index
 * next. The test uses each piece's position plus the sector rotation, the accumulated drag angle
 * and the piece's current swing. A gap scores and moves next on, a solid piece loses, and any
 * other piece bounces; landing on the last sector advances the saved level. end stops play and
 * switches to the menu after half a second. show resets every field, so the one cached screen
 * instance can be reused.
 */
package com.brivavel.helix2019.ui.screens.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector3;
import com.brivavel.helix2019.core.Assets;
import com.brivavel.helix2019.core.BestScoreStore;
import com.brivavel.helix2019.core.ConfigLoader;
import com.brivavel.helix2019.core.GamePrefs;
import com.brivavel.helix2019.core.LevelGenerator;
import com.brivavel.helix2019.effects.PathAnimator;
import com.brivavel.helix2019.model.LevelSetup;
import com.brivavel.helix2019.model.Piece;
import com.brivavel.helix2019.model.Sector;
import com.brivavel.helix2019.screens.menu.MenuScreen;
import com.brivavel.helix2019.view.BallView;
import com.brivavel.helix2019.view.PieceGroupView;
import com.brivavel.helix2019.view.render.scene.SceneHelper;
import com.toolkit.core.config.Dimensions;
import com.toolkit.core.screen.BaseScreen;
import com.toolkit.core.ui.navigation.ScreenSwitcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The tower of rings and the bouncing ball. The ball stays at radius 0.75 in front of the axis
 * (world angle 0); the player's drag turns the tower under it.
 */
public final class GameScreen extends BaseScreen {
    /**
     * A 60-pixel drag turns the tower 30 degrees.
     */
    static final float DEGREES_PER_PIXEL = 0.5f;
    /**
     * Vertical acceleration in units per second squared, added to velocity each step.
     */
    private static final float GRAVITY = -14f;
    /**
     * Upward speed after a bounce; against GRAVITY -14 the ball rises 5.5 squared over 28, about
     * 1.08 units, in about 0.39 seconds.
     */
    private static final float BOUNCE = 5.5f;
    /**
     * The ball lands when its bottom, ballY minus this, reaches a sector's offset.
     */
    private static final float RADIUS = 0.15f;
    private static final float BALL_Z = 0.75f;
    private static final Vector3 SQUASH = new Vector3(1.25f, 0.75f, 1.25f);
    /**
     * The reciprocal of SQUASH on each axis, applied when the squash time runs out.
     */
    private static final Vector3 UNSQUASH = new Vector3(1 / 1.25f, 1 / 0.75f, 1 / 1.25f);

    LevelSetup levelSetup;
    /**
     * Filled through the sectorViews::add callback given to each PieceGroupView; passRing takes
     * the view of the passed ring by the same index as its sector.
     */
    private final List<PathAnimator> sectorViews = new ArrayList<>();
    /**
     * Views of passed rings mapped to their remaining opacity, which fade lowers each step.
     */
    private final Map<PathAnimator, Float> fading = new HashMap<>();
    private BallView ball;
    private float ballY;
    private float velocity;
    /**
     * Lowest ball height reached so far; the camera follows the ball down but does not rise with
     * its bounces.
     */
    private float cameraY;
    private float squashTime;
    /**
     * Sum of all drag angles in degrees, kept for the landing test because the views only receive
     * increments.
     */
    private float towerAngle;
    /**
     * Seconds of play; it drives every swing.
     */
    private float time;
    private float lastX;
    /**
     * Index of the sector the ball is falling toward.
     */
    private int next;
    private boolean playing;
    /**
     * Kept after end so the next show knows whether to restart the score.
     */
    private boolean lost;

    @Override
    protected void show() {
        setBackgroundColor(new Color(0.85f, 0.9f, 0.95f, 1f));
        // The score carries over after a completed level and restarts from zero only after a loss.
        if (lost) BestScoreStore.instance.score = 0;
        // The previous run's models and views are dropped, because this screen instance is shown
        // again for each game.
        SceneHelper.instance.clear();
        sectorViews.clear();
        fading.clear();
        levelSetup = LevelGenerator.getLevel(GamePrefs.getLevel());
        for (Sector sector : levelSetup.getSectors()) {
            PieceGroupView view = new PieceGroupView(sectorViews::add);
            view.setNodes(sector.getPieces());
            float[] angles = new float[sector.getPieces().size()];
            for (int i = 0; i < angles.length; i++) {
                // Each piece's start angle in the world before any drag: its own position plus the
                // sector's rotation.
                angles[i] = sector.getPieces().get(i).getPosition() + sector.getRotation();
            }
            Vector3 position = new Vector3(0f, sector.getOffset(), 0f);
            view.addToScene(position, angles);
            ModelInstance pole = new ModelInstance(Assets.instance.getModel("pole"));
            view.setMainInstance(pole);
            view.setPositions(position);
            SceneHelper.instance.addInstance(pole);
        }
        // The ball needs no registrar, so it gets one that does nothing.
        ball = new BallView(styler -> { });
        ball.create("ball" + GamePrefs.getBall());
        ball.setColors(Color.valueOf(levelSetup.getSkinInfo().blot), new Color(0f, 0f, 0f, 0.3f));
        // The ball starts at height 1, with the camera on it.
        ballY = 1f;
        cameraY = ballY;
        velocity = 0f;
        squashTime = 0f;
        towerAngle = 0f;
        time = 0f;
        next = 0;
        lost = false;
        playing = true;
        ball.setPosition(new Vector3(0f, ballY, BALL_Z));
    }

    @Override
    protected void update() {
        // BaseScreen.render calls this before act and draw, so the 3D scene is drawn first and the
        // stage's actors appear over it.
        SceneHelper.instance.follow(cameraY, Dimensions.width, Dimensions.height);
        SceneHelper.instance.render();
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // Records the press point so that the first drag measures from it.
        lastX = screenX;
        return true;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        // Example: a drag from x 100 to x 160 turns the tower 30 degrees.
        float angle = (screenX - lastX) * DEGREES_PER_PIXEL;
        lastX = screenX;
        towerAngle += angle;
        for (PathAnimator view : sectorViews) {
            // Every sector view turns by the same increment, so the rings stay aligned with each
            // other.
            view.rotate(new float[]{angle}, Vector3.Y);
        }
        return true;
    }

    @Override
    public void act(float delta) {
        // After end, only the physics stops; super.act still runs the delayed switch that
        // ScreenSwitcher queued on this stage.
        if (playing) step(delta);
        super.act(delta);
    }

    private void step(float delta) {
        // Time advances first, so swing and the landing test both use this step's swing angle.
        time += delta;
        swing(delta);
        fade(delta);
        // The squash from a bounce lasts 0.1 seconds; after that the reciprocal scale is applied
        // once.
        if (squashTime > 0) {
            squashTime -= delta;
            if (squashTime <= 0) {
                ball.scaleBody(UNSQUASH);
                ball.scaleShadow(UNSQUASH);
            }
        }
        // Velocity is updated before position, so each step moves the ball at the new speed.
        velocity += GRAVITY * delta;
        ballY += velocity * delta;
        List<Sector> sectors = levelSetup.getSectors();
        Sector sector = sectors.get(next);
        // Landing is tested only while falling. Example: a sector at offset 0 catches the ball
        // once ballY drops to 0.15 or below.
        if (velocity < 0 && ballY - RADIUS <= sector.getOffset()) {
            // Landing on the last sector completes the level whatever its pieces are, so next
            // never runs past the last index.
            if (next == sectors.size() - 1) {
                completeLevel();
                return;
            }
            Piece piece = pieceUnderBall(sector);
            if (piece == null) {
                // Over a gap the ball keeps falling, and the following steps test it against the
                // next sector.
                passRing();
            } else if (piece.isSolid()) {
                ball.refresh();
                end(true);
                return;
            } else {
                bounce(piece, sector);
            }
        }
        // Math.min keeps the camera from following the ball back up.
        cameraY = Math.min(cameraY, ballY);
        ball.setPosition(new Vector3(0f, ballY, BALL_Z));
    }

    /** The piece whose span covers world angle 0, where the ball is, or null over a gap. */
    private Piece pieceUnderBall(Sector sector) {
        for (Piece piece : sector.getPieces()) {
            // World angle of the piece's start edge: its layout angle plus the drag total and its
            // current swing.
            float angle = piece.getPosition() + sector.getRotation() + towerAngle + swingAngle(piece, time);
            // Normalises -angle into the range 0 to 360 and checks whether world angle 0 falls
            // within the span; a piece starting at 350 with span 30 gives 10, which is at most 30,
            // so it is hit. The first match in list order wins.
            if (((-angle % 360f) + 360f) % 360f <= piece.getAngle()) return piece;
        }
        return null;
    }

    private static float swingAngle(Piece piece, float time) {
        // MathUtils.sin takes radians, so speed is in radians per second and animate sets the peak
        // angle in degrees.
        return piece.getAnimate() * MathUtils.sin(time * piece.getSpeed());
    }

    /** Animated pieces swing back and forth by up to their animate degrees. */
    private void swing(float delta) {
        for (Sector sector : levelSetup.getSectors()) {
            for (Piece piece : sector.getPieces()) {
                if (piece.isAnimated()) {
                    // Turns by the change in swing since the last step, not by the absolute angle.
                    piece.getView().rotate(Vector3.Y, swingAngle(piece, time) - swingAngle(piece, time - delta));
                }
            }
        }
    }

    private void fade(float delta) {
        Iterator<Map.Entry<PathAnimator, Float>> iterator = fading.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<PathAnimator, Float> entry = iterator.next();
            // Opacity falls by 2 per second, so a ring fades from 1 to below 0.1 in about 0.45
            // seconds and is then left at that last value.
            float fraction = entry.getValue() - delta * 2f;
            entry.getKey().setOpacity(Math.max(fraction, 0f));
            if (fraction < 0.1f) {
                iterator.remove();
            } else {
                entry.setValue(fraction);
            }
        }
    }

    private void bounce(Piece piece, Sector sector) {
        // Snaps the ball back to rest on the ring, so a long frame that overshot the offset does
        // not sink it.
        ballY = sector.getOffset() + RADIUS;
        velocity = BOUNCE;
        // Each bounce adds a new blot instance to the scene, tinted with the piece's blot colour.
        ModelInstance blot = new ModelInstance(Assets.instance.getModel("blot"));
        blot.materials.get(0).set(ColorAttribute.createDiffuse(piece.getBlot()));
        piece.getView().setModel(blot);
        piece.getView().rotate(Vector3.Y, 0f);
        SceneHelper.instance.addInstance(blot);
        ball.rotate(Vector3.X, 45f);
        ball.scaleBody(SQUASH);
        ball.scaleShadow(SQUASH);
        // Sets how long the squash lasts; step undoes the squash when this runs out.
        squashTime = 0.1f;
    }

    private void passRing() {
        BestScoreStore store = BestScoreStore.instance;
        store.score++;
        // The best score is raised and saved as soon as a ring is passed, not only when the game
        // ends.
        if (store.score > BestScoreStore.bestScore) {
            BestScoreStore.bestScore = store.score;
            GamePrefs.saveBest();
        }
        // The passed ring starts fading from full opacity.
        fading.put(sectorViews.get(next), 1f);
        next++;
    }

    private void completeLevel() {
        int level = levelSetup.getLevel();
        // ConfigLoader reads the level file again here; a missing next level returns null, which
        // wraps play to level 0 and counts one more lap.
        if (ConfigLoader.loadLevel(level + 1) != null) {
            GamePrefs.setLevel(level + 1);
        } else {
            GamePrefs.setLevel(0);
            GamePrefs.setLap(GamePrefs.getLap() + 1);
        }
        end(false);
    }

    private void end(boolean lost) {
        this.lost = lost;
        playing = false;
        // The menu shows half a second later, timed by this screen's own act.
        ScreenSwitcher.getInstance().switchTo(MenuScreen.class, 0.5f);
    }
}
