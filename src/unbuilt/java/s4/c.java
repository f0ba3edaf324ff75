/*
 * Extends b_2 without adding any members.
 */
package s4;

public class c extends b_2{}
