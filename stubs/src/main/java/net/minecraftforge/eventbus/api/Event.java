// Stand-in for Forge (not the real loader): an event.
package net.minecraftforge.eventbus.api;

public class Event {
}
