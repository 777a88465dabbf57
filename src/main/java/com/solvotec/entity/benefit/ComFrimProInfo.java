/*
 * Declares an empty class with only the implicit no-argument constructor.
 */
package com.solvotec.entity.benefit;

public class ComFrimProInfo {
}
