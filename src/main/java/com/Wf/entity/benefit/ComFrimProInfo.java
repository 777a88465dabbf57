package com.Wf.entity.benefit;

/**
 * Has no fields, so an instance carries no data beyond its type.
 */
public class ComFrimProInfo {
}
