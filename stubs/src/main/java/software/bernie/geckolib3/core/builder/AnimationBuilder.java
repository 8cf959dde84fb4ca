// Stand-in for GeckoLib 3 (not the real library): the animations a controller is asked to play, in order.
package software.bernie.geckolib3.core.builder;

import java.util.ArrayList;
import java.util.List;

public class AnimationBuilder {
	private final List<String> animations = new ArrayList<>();

	public AnimationBuilder addAnimation(String name, ILoopType loopType) {
		animations.add(name);
		return this;
	}

	public List<String> getAnimations() {
		return animations;
	}
}
