/*
 * Declares an empty package-private class with no members.
 */
package com.quarotro.wholesale.page.settings.bill.touch;

class SwipeMarker {
}
