/*
 * Empty class: it declares no fields, methods or constants at all.
 */
package com.dalbelix.commInterface.model;

public class CmdEnum {
	
}
