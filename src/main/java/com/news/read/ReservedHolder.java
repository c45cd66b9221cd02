/*
 * Declares an empty public final class with no fields, constructors or methods.
 */
package com.news.read;

public final class ReservedHolder {
}
