package app.bridge;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public class EstablishBridgePayload extends PayloadBase {
    /**
     * This shared instance comes from the no-arg constructor, so values holds the name
     * "establishBridge" rather than a list.
     */
    public static final EstablishBridgePayload DEFAULT = new EstablishBridgePayload();

    public EstablishBridgePayload(List list) {
        super(list, 1);
    }

    @Override
    @NotNull
    public BaseKeyframeAnimation createAnimation() {
        // This casts values to a List, so it only works on instances built with the list
        // constructor.
        return new com.airbnb.lottie.animation.keyframe.IntegerKeyframeAnimation((List) values);
    }

    public EstablishBridgePayload() {
        super("establishBridge", 0);
    }

    @NotNull
    @Override
    public List<Param> getParams() {
        return CollectionsKt.emptyList();
    }
}
