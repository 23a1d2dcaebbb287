package androidx.databinding

/** Written by the data-binding compiler in a Gradle build; this app binds no adapters through it. */
interface DataBindingComponent
