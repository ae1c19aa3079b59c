package com.syrevo.app.android.model;

// SYNTHETIC
public class Aggregate_$$ExternalSynthetic0 {
}
