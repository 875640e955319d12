/*
 * Draws the ball as two model instances, a body and a shadow, both added to the scene by create.
 * The colour, position, rotation and scale methods only change those two instances, so create must
 * run before any of them. The base constructor registers the view as an ActorStyler with the given
 * registrar, and refresh takes both instances out of the scene again.
 */
package com.brivavel.helix2019.view;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.graphics.g3d.attributes.BlendingAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.FloatAttribute;
import com.badlogic.gdx.math.Vector3;
import com.brivavel.helix2019.core.Assets;
import com.brivavel.helix2019.core.Metrics;
import com.brivavel.helix2019.presenter.base.Registrar;
import com.brivavel.helix2019.effects.ActorStyler;
import com.brivavel.helix2019.view.render.scene.SceneHelper;

public final class BallView extends SelfRegisteringBase<ActorStyler> implements ActorStyler {
    private ModelInstance bodyInstance;
    private ModelInstance shadowInstance;

    public BallView(Registrar<ActorStyler> systemRegistrar) {
        super(systemRegistrar);
    }

    @Override
    public final void create(String modelName) {
        Model bodyModel = Assets.instance.getBallModel(modelName);

        ModelInstance modelInstance = new ModelInstance(bodyModel);
        ColorAttribute specularColor = ColorAttribute.createSpecular(new Color(0.75f, 0.75f, 0.75f, 1));
        // Gives the body's first material a grey specular colour and shininess 7 for a highlight.
        modelInstance.materials.get(0).set(specularColor);
        FloatAttribute shininess = new FloatAttribute(FloatAttribute.Shininess, 7.0f);
        modelInstance.materials.get(0).set(shininess);
        SceneHelper.instance.addInstance(modelInstance);
        bodyInstance = modelInstance;

        ModelInstance shadowInstance = new ModelInstance(Assets.instance.getShadowModel());
        // Scales the shadow on X only, by the Metrics factor; setTranslation later keeps this
        // scale.
        shadowInstance.transform.scale(Metrics.instance.shadowScaleX, 1f, 1);
        // Alpha blending lets the shadow show through, and the 0.01 alpha test drops almost fully
        // transparent fragments.
        BlendingAttribute transparency = new BlendingAttribute(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        shadowInstance.materials.get(0).set(transparency);
        FloatAttribute alphaTest = new FloatAttribute(FloatAttribute.AlphaTest, 0.01f);
        shadowInstance.materials.get(0).set(alphaTest);
        ColorAttribute specularColor1 = ColorAttribute.createSpecular(new Color(0.75f, 0.75f, 0.75f, 1));
        shadowInstance.materials.get(0).set(specularColor1);
        FloatAttribute shininess1 = new FloatAttribute(FloatAttribute.Shininess, 7.0f);
        shadowInstance.materials.get(0).set(shininess1);
        SceneHelper.instance.addInstance(shadowInstance);
        this.shadowInstance = shadowInstance;
    }

    @Override
    public final void setColors(Color bodyColor, Color shadowColor) {
        // The colours are also kept in userData next to the diffuse attribute, for code that reads
        // them from the instances.
        bodyInstance.userData = bodyColor;
        shadowInstance.userData = shadowColor;

        bodyInstance.materials.get(0).set(ColorAttribute.createDiffuse(bodyColor));
        shadowInstance.materials.get(0).set(ColorAttribute.createDiffuse(shadowColor));
    }

    @Override
    public final void setPosition(Vector3 position) {
        bodyInstance.transform.setTranslation(position);

        // The shadow sits 0.09 above the body on Y, so a body at y 1.0 puts the shadow at 1.09.
        Vector3 vector3 = new Vector3(position.x, position.y + 0.09f, position.z);
        shadowInstance.transform.setTranslation(vector3);
    }

    @Override
    public final void rotate(Vector3 axis, float angle) {
        // Rotates on top of the current transform, so turns add up across calls.
        bodyInstance.transform.rotate(axis, angle);
    }

    @Override
    public final void scaleBody(Vector3 scale) {
        // Scaling multiplies into the transform, so two calls with 2 leave a total scale of 4.
        bodyInstance.transform.scale(scale.x, scale.y, scale.z);
    }

    @Override
    public final void scaleShadow(Vector3 scale) {
        shadowInstance.transform.scale(scale.x, scale.y, scale.z);
    }
    public final void refresh() {
        // Removes both instances from the scene; the ball only shows again after create adds new
        // instances.
        SceneHelper.instance.removeInstance(bodyInstance, true);
        SceneHelper.instance.removeInstance(shadowInstance, true);
    }

}
