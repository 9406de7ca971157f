package com.vallenix.tutor.live.engine.radio

/**
 * A message of the room's radio (broadcast) channel: a user-data wrapper or a JSON payload
 * (IRadioJsonData), told apart by its RadioBusinessCode.
 */
interface RadioMessage
