package com.altenix.fitnessgo.transformer;

public enum TransitionEffect {
    Accordion
}
