// Stand-in for the emulator's event on a config update.
package com.eu.habbo.plugin.events.emulator;

public class EmulatorConfigUpdatedEvent {}
