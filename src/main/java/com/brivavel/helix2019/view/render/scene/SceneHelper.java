/*
 * Singleton holding every model instance drawn in the 3D view, with fixed lighting and a
 * perspective camera. Callers add instances while they build a level and clear them for a new
 * game. Each frame, follow places the camera for the ball's height and render draws every instance
 * in one batch.
 */
package com.brivavel.helix2019.view.render.scene;

import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.graphics.g3d.Environment;
import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.graphics.g3d.environment.DirectionalLight;
import com.badlogic.gdx.utils.Array;

/**
 * The 3D scene: its instances, the camera that follows the ball and the lights.
 */
public final class SceneHelper {
    public static SceneHelper instance = new SceneHelper();

    private final Array<ModelInstance> instances = new Array<>();
    private final Environment environment = new Environment();
    private ModelBatch modelBatch;
    /**
     * Field of view 60 degrees; follow replaces the 480 by 800 viewport with the window size every
     * frame.
     */
    private final PerspectiveCamera camera = new PerspectiveCamera(60, 480, 800);

    private SceneHelper() {
        environment.set(new ColorAttribute(ColorAttribute.AmbientLight, 0.6f, 0.6f, 0.6f, 1f));
        // Grey light shining mostly downward, tilted along negative x and negative z.
        environment.add(new DirectionalLight().set(0.6f, 0.6f, 0.6f, -0.3f, -1f, -0.5f));
        camera.near = 0.1f;
        camera.far = 50f;
    }

    public void addInstance(ModelInstance modelInstance) {
        instances.add(modelInstance);
    }

    public void removeInstance(ModelInstance modelInstance, boolean identity) {
        // With identity true, libGDX's Array.removeValue compares by ==, and with identity false
        // it uses equals.
        instances.removeValue(modelInstance, identity);
    }

    /** Empties the scene for a new game. */
    public void clear() {
        instances.clear();
    }

    /** Puts the camera above and in front of the ball, looking down the tower. */
    public void follow(float ballY, float width, float height) {
        camera.viewportWidth = width;
        camera.viewportHeight = height;
        // Example: at ballY 1 the camera sits at (0, 3.6, 4.2) and looks at (0, 0, 0) on the axis.
        camera.position.set(0f, ballY + 2.6f, 4.2f);
        camera.lookAt(0f, ballY - 1f, 0f);
        camera.update();
    }

    public void render() {
        // The batch is built on the first render and reused after that.
        if (modelBatch == null) modelBatch = new ModelBatch();
        modelBatch.begin(camera);
        modelBatch.render(instances, environment);
        modelBatch.end();
    }
}
