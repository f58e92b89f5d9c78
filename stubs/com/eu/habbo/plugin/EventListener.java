// Stand-in for the emulator's mark on a class that takes events.
package com.eu.habbo.plugin;

public interface EventListener {}
