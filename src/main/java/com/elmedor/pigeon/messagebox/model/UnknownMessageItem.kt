package com.elmedor.pigeon.messagebox.model

/**
 * A message of a type this version does not know; it shows only its title.
 */
class UnknownMessageItem : BaseMessageItem()
