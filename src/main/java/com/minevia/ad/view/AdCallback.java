/*
 * Declares an empty interface with no members.
 */
package com.minevia.ad.view;

public interface AdCallback {
}
