// Stand-in for GeckoLib 3 (not the real library): whether a controller plays on.
package software.bernie.geckolib3.core;

public enum PlayState {
	CONTINUE, STOP
}
