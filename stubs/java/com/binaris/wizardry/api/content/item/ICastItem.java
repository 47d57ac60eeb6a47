package com.binaris.wizardry.api.content.item;

/** Stand-in for Wizardry Redux's mark of an item that casts spells. */
public interface ICastItem {
}
