/*
 * Extends c without adding any members.
 */
package s4;

public class d_2 extends c{}
