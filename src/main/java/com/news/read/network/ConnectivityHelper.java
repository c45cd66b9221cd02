/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.news.read.network;

class ConnectivityHelper {
}
