/*
 * Mutable holder for an ad's image address, name and link, each of which may be null.
 */
package com.zentania.dt11.defaultClasses.models

class AdItem(var imageUrl: String? = null, var name: String? = null, var link: String? = null)
