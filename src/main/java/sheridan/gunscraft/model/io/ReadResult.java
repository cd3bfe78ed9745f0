/*
 * Pairs a root ModelPart with a String-keyed map of AnimationDefinition, the value IModelReader
 * methods return.
 */
package sheridan.gunscraft.model.io;

import java.util.Map;

import sheridan.gunscraft.animation.keyFrame.copyAniamtion.AnimationDefinition;
import sheridan.gunscraft.model.modelPartCopy.ModelPart;

public class ReadResult
{
    private ModelPart root;
    private Map<String, AnimationDefinition> animations;

    public ReadResult(ModelPart root,Map<String, AnimationDefinition> animations)
    {
        this.root = root;
        this.animations = animations;
    }

    /**
     * Leaves both fields null until setRoot and setAnimations fill them; the getters hand back the
     * stored references.
     */
    public ReadResult()
    {
    }

    public ModelPart getRoot() {
        return root;
    }

    public void setRoot(ModelPart root) {
        this.root = root;
    }

    public Map<String, AnimationDefinition> getAnimations() {
        return animations;
    }

    public void setAnimations(Map<String, AnimationDefinition> animations) {
        this.animations = animations;
    }
}
