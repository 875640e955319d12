/*
 * Shows one ring piece as a main instance plus attached instances that follow it when it rotates.
 * create loads the model, marks userData by whether the model name contains "b", and builds one
 * blending attribute. setModel attaches an instance and records two yaw angles for it. rotate
 * turns the main instance and then places each attached instance around it. setOpacity changes the
 * shared blending, so all of them fade together.
 */
package com.brivavel.helix2019.view;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.graphics.g3d.attributes.BlendingAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.FloatAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.TextureAttribute;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Quaternion;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;
import com.brivavel.helix2019.core.Assets;
import com.brivavel.helix2019.presenter.base.Registrar;
import com.brivavel.helix2019.effects.TextureStyler;
import com.brivavel.helix2019.view.render.scene.SceneHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RingView extends SelfRegisteringBase<TextureStyler> implements TextureStyler {
    /**
     * Package-private so PieceGroupView can move and add this instance directly.
     */
    ModelInstance instance;
    private Array<ModelInstance> instances;
    private List<Float> startAngles;
    private List<Float> targetAngles;
    private BlendingAttribute blending;

    public RingView(Registrar<TextureStyler> systemRegistrar) {
        super(systemRegistrar);
    }

    @Override
    public final void create(String modelString) {
        Model model = Assets.instance.getPieceModel(modelString);
        ModelInstance modelInstance = new ModelInstance(model);

        // userData is true when the model name contains "b" and false otherwise.
        if (modelString.contains("b")) {
            modelInstance.userData = new Boolean(true);
        } else {
            modelInstance.userData = new Boolean(false);
        }

        instance = modelInstance;
        instances = new Array<>();

        startAngles = new ArrayList<>();
        targetAngles = new ArrayList<>();

        // This one attribute object goes on the main and every attached instance, so setOpacity
        // fades them all. create must run before setModel.
        blending = new BlendingAttribute(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA, 1);
        instance.materials.get(0).set(blending);
        // Fragments with alpha at or below 0.01 are dropped, so a fully faded ring draws nothing.
        FloatAttribute alphaTest = new FloatAttribute(FloatAttribute.AlphaTest, 0.01f);
        instance.materials.get(0).set(alphaTest);
    }

    @Override
    public final void setModel(ModelInstance modelInstance) {
        // Uses the same blending object as the main instance, so later opacity changes reach this
        // instance too.
        modelInstance.materials.get(0).set(blending);

        instances.add(modelInstance);

        // Stores the main instance's yaw at attach time and the attached instance's own yaw.
        // rotate uses the start yaw to place the instance and the difference between the two to
        // turn it.
        startAngles.add(computeAngle(instance));
        targetAngles.add(computeAngle(modelInstance));
    }

    @Override
    public final void setBackground(Color color, Texture image) {
        // Replaces the Boolean that create stored in userData.
        instance.userData = color;
        instance.materials.get(0).set(ColorAttribute.createDiffuse(color));

        // Without an image, any texture set earlier stays on the material.
        if (image != null) {
            TextureAttribute texture = new TextureAttribute(TextureAttribute.Diffuse, image);
            instance.materials.get(0).set(texture);
        }
    }

    @Override
    public final void rotate(Vector3 axis, float angle) {
        // The main rotation adds up across calls; the attached instances are then rebuilt from the
        // result rather than rotated step by step.
        instance.transform.rotate(axis, angle);

        if (instances.size != 0) {
            int index = 0;

            // origin is a new vector, so the static Vector3.Zero stays zero.
            Vector3 origin = new Vector3();

            instance.transform.getTranslation(origin);
            // bind and extend are the main instance's local up and forward axes in world space;
            // rot ignores translation.
            Vector3 bind = new Vector3(0f, 1f, 0f);
            bind.rot(instance.transform);

            Vector3 extend = new Vector3(0f, 0f, 1f);
            extend.rot(instance.transform);
            Quaternion rotation = new Quaternion();
            instance.transform.getRotation(rotation);
            Iterator<ModelInstance> iterator = instances.iterator();

            while(iterator.hasNext()) {
                ModelInstance elementsInstance = iterator.next();
                // Each attached instance sits 0.75 along forward, turned about up by minus its
                // start yaw. It is lifted 0.01 + 0.0001 * index along up, e.g. 0.0102 for index 2,
                // so the instances sit slightly apart.
                Vector3 next = extend.cpy().scl(0.75f).rotate(bind, -startAngles.get(index));
                Vector3 bindOffset =
                        bind.cpy().scl(0.0001f * index + 0.01f);
                Vector3 bindRow = origin.cpy().add(next).add(bindOffset);

                // setToTranslation resets the transform, then the main rotation is applied, then
                // the yaw difference; a start of 30 and a target of 90 adds 60 degrees about Y.
                elementsInstance.transform.setToTranslation(bindRow);
                elementsInstance.transform.rotate(rotation);
                elementsInstance.transform.rotate(Vector3.Y, targetAngles.get(index) -
                        startAngles.get(index));
                ++index;
            }
        }

    }

    public final void setOpacity(float fraction) {
        this.blending.opacity = fraction;
        // Below 0.1 the main instance and all attached instances are removed from the scene;
        // nothing here adds them back.
        if (fraction < 0.1f) {
            SceneHelper.instance.removeInstance(instance, true);
            Iterator<ModelInstance> iterator = instances.iterator();

            while(iterator.hasNext()) {
                ModelInstance instance = iterator.next();
                SceneHelper.instance.removeInstance(instance, true);
            }
        }

    }





    /**
     * Returns the yaw about Y in degrees, worked out from the rotation quaternion. When |test| is
     * above 0.499 it returns 0, and the identity rotation gives atan2(0, 1), which is 0.
     */
    private static float computeAngle(ModelInstance element) {
        Quaternion rotation = new Quaternion();
        element.transform.getRotation(rotation);

        float test = rotation.y * rotation.x + rotation.z * rotation.w;

        int singularity = test > .499f ? 1 : (test < -.499f ? -1 : 0);

        float angle;

        if (singularity == 0) {
            float sqx = rotation.x*rotation.x;
            float sqy = rotation.y*rotation.y;

            angle = MathUtils.atan2((rotation.y*rotation.w + rotation.x*rotation.z) * 2, 1 - (sqx + sqy) * 2);
        } else {
            angle = 0;
        }

        float angleDegrees = angle * (180 / 3.141592653589793f);

        return angleDegrees;
    }
}
