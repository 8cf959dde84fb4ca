// Stand-in for GeckoLib 3 (not the real library): asks its predicate, each frame, which animation plays.
package software.bernie.geckolib3.core.controller;

import java.util.ArrayList;
import java.util.List;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

public class AnimationController<T extends IAnimatable> {
	private final T animatable;
	private final IAnimationPredicate<T> predicate;
	private AnimationBuilder current;

	public AnimationController(T animatable, String name, float transitionLengthTicks, IAnimationPredicate<T> predicate) {
		this.animatable = animatable;
		this.predicate = predicate;
	}

	public void setAnimation(AnimationBuilder builder) {
		this.current = builder;
	}

	/** Runs the predicate for one frame and returns the animations it plays (none when it stops). */
	public List<String> process(boolean moving) {
		current = null;
		PlayState state = predicate.test(new AnimationEvent<>(animatable, moving, this));
		return state == PlayState.STOP || current == null ? List.of() : new ArrayList<>(current.getAnimations());
	}

	public interface IAnimationPredicate<P extends IAnimatable> {
		PlayState test(AnimationEvent<P> event);
	}
}
