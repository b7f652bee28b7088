/*
 * Final class with no fields, constructors or methods declared.
 */
package com.ralrovan.mathgame;

public final class EmptyPlaceholder {
}
