/*
 * All fields have defaults, so a no-argument constructor exists for mapping.
 */
package com.zentania.dt11.app.models

class ModelNews(var title: String? = null, var text: String? = null)
