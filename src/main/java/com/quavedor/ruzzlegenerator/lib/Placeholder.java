/*
 * An empty final class with no fields or methods.
 */
package com.quavedor.ruzzlegenerator.lib;

public final class Placeholder {
}
