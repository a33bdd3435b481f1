package com.quarotro.wholesale.widget;

/**
 * Declares no fields or methods.
 */
class PlaceholderWidget {
}
