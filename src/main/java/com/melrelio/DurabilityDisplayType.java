/*
 * Lists the durability display modes: a raw number or a percentage.
 */
package com.melrelio;

enum DurabilityDisplayType {
    RAW, PERCENT
}
