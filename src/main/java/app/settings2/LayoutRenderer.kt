package app.settings2

/**
 * An action of the layout or MDBList settings screens (a layout choice, one of the Set* layout
 * switches and values, one MDBList rating source), handed to the screen's view model's onEvent.
 */
abstract class LayoutRenderer
