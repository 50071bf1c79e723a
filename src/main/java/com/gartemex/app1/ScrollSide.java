/*
 * Three scroll sides: none, left and right.
 */
package com.gartemex.app1;

enum ScrollSide {
    NONE, LEFT, RIGHT;
}
